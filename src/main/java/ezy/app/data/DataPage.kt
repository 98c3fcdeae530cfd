package ezy.app.data

/**
 *
 * Object can be use to get paging response
 *
 */
open class DataPage<ItemType : Any> {

    /**
     * Always empty in this class and has no setter, so it changes only if a deserializer writes
     * the field directly.
     */
    val next: String = ""

    var hasMore: Boolean = false
        private set

    var items = arrayListOf<ItemType>()
}
