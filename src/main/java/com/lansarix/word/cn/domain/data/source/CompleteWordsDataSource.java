/*
 * Declares saving one CompletedWord and a parameterless delete.
 */
package com.lansarix.word.cn.domain.data.source;

import com.lansarix.word.cn.domain.model.CompletedWord;

public interface CompleteWordsDataSource {

    void saveCompleteWords(CompletedWord completedWord);

    void deleteCompleteWords();


}
