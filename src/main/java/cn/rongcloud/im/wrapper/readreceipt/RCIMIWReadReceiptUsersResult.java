/*
 * Holds one page of a read-receipt user query: the token for the next request, a total count and
 * the user list. It is filled either from the native ReadReceiptUsersResult or from a string-keyed
 * map. toMap emits the same keys the map constructor reads, and each user is converted through
 * RCIMIWReadReceiptUser.
 */
package cn.rongcloud.im.wrapper.readreceipt;

import io.rong.imlib.model.ReadReceiptUser;
import io.rong.imlib.model.ReadReceiptUsersResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCIMIWReadReceiptUsersResult {
    // 用于分页的令牌
    private String pageToken;
    // 查询结果总数量
    private int totalCount;
    // 查询结果用户详细信息列表
    private List<RCIMIWReadReceiptUser> users;

    public RCIMIWReadReceiptUsersResult() {
    }

    /**
     * A null result leaves all fields at their defaults. A null native user list leaves users null
     * rather than empty.
     */
    protected RCIMIWReadReceiptUsersResult(ReadReceiptUsersResult result) {
        if (result != null) {
            this.pageToken = result.getPageToken();
            this.totalCount = result.getTotalCount();
            if (result.getUsers() != null) {
                this.users = new ArrayList<RCIMIWReadReceiptUser>();
                for (ReadReceiptUser user : result.getUsers()) {
                    this.users.add(new RCIMIWReadReceiptUser(user));
                }
            }
        }
    }

    /**
     * totalCount accepts any Number and defaults to 0. The users entry is cast without element
     * checks, so a non-map element fails only when it is converted.
     */
    public RCIMIWReadReceiptUsersResult(Map<String, Object> map) {
        if (map != null) {
            this.pageToken = (String) map.get("pageToken");
            Number totalCountNumber = (Number) map.get("totalCount");
            this.totalCount = totalCountNumber != null ? totalCountNumber.intValue() : 0;
            List<Map<String, Object>> listMaps = (List<Map<String, Object>>) map.get("users");
            if (listMaps != null) {
                this.users = new ArrayList<RCIMIWReadReceiptUser>();
                for (Map userMap : listMaps) {
                    this.users.add(new RCIMIWReadReceiptUser(userMap));
                }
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
     * 获取总数
     *
     * @return 查询结果总数量
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * 设置总数
     *
     * @param totalCount
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 获取已读/未读列表
     *
     * @return 查询结果用户详细信息列表
     */
    public List<RCIMIWReadReceiptUser> getUsers() {
        return users;
    }

    /**
     * 设置已读/未读列表
     *
     * @param users
     */
    public void setUsers(List<RCIMIWReadReceiptUser> users) {
        this.users = users;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // pageToken and totalCount are written even when null or 0. users is omitted when null, so
        // a map round trip keeps the difference between no list and an empty list.
        map.put("pageToken", this.pageToken);
        map.put("totalCount", this.totalCount);
        if (this.users != null) {
            List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
            for (RCIMIWReadReceiptUser readReceiptUser : this.users) {
                mapList.add(readReceiptUser.toMap());
            }
            map.put("users", mapList);
        }
        return map;
    }
}
