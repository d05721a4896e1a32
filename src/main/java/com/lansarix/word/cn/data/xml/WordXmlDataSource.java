/*
 * Loads words for a pair of category filters and passes them to a callback as Word objects
 * numbered from zero. Each call first parses the bundled XML asset with a SAX handler, then reads
 * the matching rows through DbManagerUtil.getTypeWordList and rebuilds the word list from them.
 * That single list is kept in a field and reused, so a list handed to an earlier callback is
 * cleared and refilled by the next call.
 */
package com.lansarix.word.cn.data.xml;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.lansarix.word.cn.data.sqlite.DbManagerUtil;
import com.lansarix.word.cn.domain.data.source.WordDataSource;
import com.lansarix.word.cn.domain.model.DbWord;
import com.lansarix.word.cn.domain.model.Word;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class WordXmlDataSource  implements WordDataSource {

    /**
     * Name of the file inside the app's assets, opened again on every parse.
     */
    private static final  String ASSET_WORD_BANK_FILE = "ielts.xml";
    private List<Word> mWordList;
    private AssetManager mAssetManager;
    private Context mContext;

    /**
     * Keeps the context for database access and takes its AssetManager; the word list is created
     * once here and reused by every getWords call.
     */
    @Inject
    public WordXmlDataSource(Context context) {
        mContext = context;
        mAssetManager = mContext.getAssets();
        mWordList = new ArrayList<>();
    }

    @Override
    public void getWords(String type_a,String type_b,final Callback callback) {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            SaxWordBankHandler xmlWordBankHandler = new SaxWordBankHandler();
            xr.setContentHandler(xmlWordBankHandler);
            xr.parse(getXmlInputSource());
            // 从数据库获得单词数据
            Log.e("dbwordtype","type_a="+type_a+";type_b="+type_b);
            List<DbWord> dbWordList= DbManagerUtil.getTypeWordList(type_a,type_b,mContext);
            mWordList.clear();

            for(int i = 0; i < dbWordList.size(); i++){
                // Add a word to the word list
                Word word = new Word(mWordList.size(),dbWordList.get(i).getWord());
                mWordList.add(word);
            }
            callback.onWordsLoaded(mWordList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private InputSource getXmlInputSource() throws IOException {
        return new InputSource(mAssetManager.open(ASSET_WORD_BANK_FILE));
    }




}
