/*
 * Carries the paging and filter options for querying read-receipt users: page size, paging token,
 * sort order and read status. It is built either with defaults or from a string-keyed map, and
 * toMap writes it back with enum fields as ordinals. Order defaults to DESCENDING and status to
 * READ when the object is created with no arguments. The same defaults apply when a non-null map
 * lacks those keys.
 */
package cn.rongcloud.im.wrapper.readreceipt;

import cn.rongcloud.im.wrapper.constants.RCIMIWReadReceiptOrder;
import cn.rongcloud.im.wrapper.constants.RCIMIWReadReceiptStatus;

import java.util.HashMap;
import java.util.Map;

public class RCIMIWReadReceiptUsersOption {
    // 每页数量
    private int pageCount;
    // 用于分页的令牌
    private String pageToken;
    // 已读列表的排序顺序
    private RCIMIWReadReceiptOrder order;
    // 已读状态(已读/未读)
    private RCIMIWReadReceiptStatus readStatus;

    /**
     * Sets order and readStatus, while pageCount stays 0 and pageToken stays null.
     */
    public RCIMIWReadReceiptUsersOption() {
        order = RCIMIWReadReceiptOrder.DESCENDING;
        readStatus = RCIMIWReadReceiptStatus.READ;
    }

    /**
     * A null map skips every assignment, so order and readStatus stay null there, unlike with the
     * no-argument constructor. When a key is absent, pageCount falls back to 0 and pageToken to
     * null.
     */
    public RCIMIWReadReceiptUsersOption(Map<String, Object> map) {
        if (map != null) {
            this.pageToken = (String) map.get("pageToken");
            Number pageCountNumber = (Number) map.get("pageCount");
            this.pageCount = pageCountNumber != null ? pageCountNumber.intValue() : 0;
            Number orderNumber = (Number) map.get("order");
            if (orderNumber != null) {
                // The number is an ordinal index into values(), the inverse of toMap's ordinal().
                // Out-of-range values throw ArrayIndexOutOfBoundsException, and the same holds for
                // readStatus below.
                this.order = RCIMIWReadReceiptOrder.values()[orderNumber.intValue()];
            } else {
                this.order = RCIMIWReadReceiptOrder.DESCENDING;
            }
            Number readStatusNumber = (Number) map.get("readStatus");
            if (readStatusNumber != null) {
                this.readStatus = RCIMIWReadReceiptStatus.values()[readStatusNumber.intValue()];
            } else {
                this.readStatus = RCIMIWReadReceiptStatus.READ;
            }
        }
    }

    /**
     * 获取分页令牌
     *
     * @return 用于分页的令牌
     */
    public String getPageToken() {
        return pageToken;
    }

    /**
     * 设置分页令牌
     *
     * @param pageToken
     */
    public void setPageToken(String pageToken) {
        this.pageToken = pageToken;
    }

    /**
     * 获取分页数量大小
     *
     * @return 分页数量大小
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * 设置分页数量大小
     *
     * @param pageCount
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * 获取已读列表的排序顺序
     *
     * @return 已读列表的排序顺序
     */
    public RCIMIWReadReceiptOrder getOrder() {
        return order;
    }

    /**
     * 设置已读列表的排序顺序
     *
     * @param order
     */
    public void setOrder(RCIMIWReadReceiptOrder order) {
        this.order = order;
    }

    /**
     * 获取已读状态(已读/未读)
     *
     * @return 已读状态
     */
    public RCIMIWReadReceiptStatus getReadStatus() {
        return readStatus;
    }

    /**
     * 设置已读状态(已读/未读)
     *
     * @param status
     */
    public void setReadStatus(RCIMIWReadReceiptStatus status) {
        this.readStatus = status;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // pageToken and pageCount are always written, a null token as a null value. order and
        // readStatus are omitted when null, which happens only after the null-map constructor or a
        // setter call with null.
        map.put("pageToken", this.pageToken);
        map.put("pageCount", this.pageCount);
        if (this.order != null) {
            map.put("order", this.order.ordinal());
        }
        if (this.readStatus != null) {
            map.put("readStatus", this.readStatus.ordinal());
        }
        return map;
    }
}
