package app.runtime

/** A pager whose scroll has ended: it goes idle and lays its pages out again. */
interface EndScrollPager {
    fun setScrollState(state: Int)
    fun populate()
}
