package com.evrinex.core.common.model;

import java.util.List;

/**
 * One page of a Hydra collection: its items, the paging links and the total count across pages.
 */
public class BaseHydraCollection<T> extends BaseHydraItem {
    private List<T> hydraCollection;
    private Pagination pagination;
    private int totalItemsCount;

    public List<T> getHydraCollection() {
        return hydraCollection;
    }

    public void setHydraCollection(List<T> hydraCollection) {
        this.hydraCollection = hydraCollection;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }
}
