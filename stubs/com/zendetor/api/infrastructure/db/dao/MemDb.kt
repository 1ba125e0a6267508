// Stand-in for the outside module com.zendetor.api: the in-memory store behind the DAOs, with change
// notification for the paging sources and live data it hands out.
package com.zendetor.api.infrastructure.db.dao

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.util.concurrent.CopyOnWriteArrayList

internal object MemDb {
    private val listeners = CopyOnWriteArrayList<() -> Unit>()
    val lock = Any()

    fun addListener(l: () -> Unit) { listeners.add(l) }
    fun removeListener(l: () -> Unit) { listeners.remove(l) }

    fun changed() { listeners.forEach { it() } }

    inline fun <T> write(block: () -> T): T {
        val r = synchronized(lock) { block() }
        changed()
        return r
    }

    inline fun <T> read(block: () -> T): T = synchronized(lock) { block() }
}

/** Pages a query over the store by offset; invalidated by any later change. */
internal class ListPagingSource<T : Any>(private val query: () -> List<T>) : PagingSource<Int, T>() {
    private val listener: () -> Unit = { invalidate() }

    init {
        MemDb.addListener(listener)
        registerInvalidatedCallback { MemDb.removeListener(listener) }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val all = MemDb.read { query() }
        val start = (params.key ?: 0).coerceIn(0, all.size)
        val end = minOf(all.size, start + params.loadSize)
        return LoadResult.Page(
            data = all.subList(start, end).toList(),
            prevKey = if (start == 0) null else maxOf(0, start - params.loadSize),
            nextKey = if (end >= all.size) null else end,
        )
    }
}

/** Live data that re-runs its query whenever the store changes while observed. */
internal class QueryLiveData<T>(private val query: () -> T) : LiveData<T>() {
    private val listener: () -> Unit = { postValue(MemDb.read { query() }) }

    override fun onActive() {
        MemDb.addListener(listener)
        listener()
    }

    override fun onInactive() {
        MemDb.removeListener(listener)
    }
}
