/*
 * Word loading hands its result to a Callback instead of returning it.
 */
package com.lansarix.word.cn.domain.data.source;

import com.lansarix.word.cn.domain.model.Word;

import java.util.List;

public interface WordDataSource {

    void getWords(String processType, String casualType, Callback callback);

    interface Callback {
        void onWordsLoaded(List<Word> words);
    }
}
