/*
 * Carries paging options for a query: a page token, a count, and an order flag (default false)
 * that getOrderValue turns into 1 for true and 0 for false.
 */
package cn.rongcloud.im.wrapper.group;

public class RCIMIWPagingQueryOption {
    private String pageToken;
    private int count;
    private boolean order = false;

    public String getPageToken() {
        return pageToken;
    }

    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public int getOrderValue(){
        return order ? 1 : 0;
    }
}
