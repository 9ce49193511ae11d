package loader

import dev.evtavo.type_racer.model.Phrase

/**
 * Fills a phrase from one row of the phrase data ('|' separated: text | title | author |
 * sourceType, an optional fifth column being the note). resourceId is the raw file, row the number
 * of rows it holds.
 */
class StageLoader {
    lateinit var phrase: Phrase
    var resourceId: Int = 0
    var row: Int = 0

    /**
     * phrase must be set first, or reading it throws. index must be within rows, and that row
     * needs at least four columns.
     */
    fun addRow(index: Int, rows: List<List<String>>) {
        val columns = rows[index]
        phrase.text = columns[0]
        phrase.title = columns[1]
        phrase.author = columns[2]
        phrase.sourceType = columns[3]
    }
}
