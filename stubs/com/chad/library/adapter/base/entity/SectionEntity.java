/*
 * Stand-in for SectionEntity of the BaseRecyclerViewAdapterHelper library
 * (com.chad.library.adapter.base.entity), which no registry serves. Written from this app's calls
 * only: one row of a sectioned list, either a header with a title or an item wrapping t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
