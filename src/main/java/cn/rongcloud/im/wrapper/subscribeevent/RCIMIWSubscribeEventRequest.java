/*
 * Mutable request naming a subscription type, with an optional expiry and optional target user
 * ids. The three constructors differ only in which optional fields they set. An unset expiry stays
 * 0 and unset userIds stay null, and the converter reads both as absent when it picks which native
 * request constructor to call.
 */
package cn.rongcloud.im.wrapper.subscribeevent;

import java.util.List;

/// 批量查询订阅事件请求
public class RCIMIWSubscribeEventRequest {
  /// 事件类型
  private RCIMIWSubscribeType subscribeType;

  /// 订阅过期时间（可选）
  private int expiry;

  /// 目标用户id列表（可选）
  private List<String> userIds;

  /*!
      订阅指定用户事件通知
     - Parameters:
       - subscribeType: 事件类型
   */
  public RCIMIWSubscribeEventRequest(RCIMIWSubscribeType subscribeType) {
    // Leaves expiry at 0 and userIds null, so the converter turns this request into a type-only
    // native request.
    this.subscribeType = subscribeType;
  }

  // 订阅指定用户事件通知
  public RCIMIWSubscribeEventRequest(RCIMIWSubscribeType subscribeType, List<String> userIds) {
    this.subscribeType = subscribeType;
    // Keeps the caller's list itself, so later changes to that list show through getUserIds.
    this.userIds = userIds;
  }

  // 订阅指定用户事件通知
  public RCIMIWSubscribeEventRequest(
      RCIMIWSubscribeType subscribeType, int expiry, List<String> userIds) {
    this.subscribeType = subscribeType;
    // An expiry of 0 or below is stored as given, but the converter then builds the native request
    // without it.
    this.expiry = expiry;
    this.userIds = userIds;
  }

  // @return 事件类型
  public RCIMIWSubscribeType getSubscribeType() {
    return this.subscribeType;
  }

  // 设置事件类型
  public void setSubscribeType(RCIMIWSubscribeType subscribeType) {
    this.subscribeType = subscribeType;
  }

  // @return 订阅过期时间（可选）
  public int getExpiry() {
    return this.expiry;
  }

  // 设置订阅过期时间（可选）
  public void setExpiry(int expiry) {
    this.expiry = expiry;
  }

  // @return 目标用户id列表（可选）
  public List<String> getUserIds() {
    return this.userIds;
  }

  // 设置目标用户id列表（可选）
  public void setUserIds(List<String> userIds) {
    this.userIds = userIds;
  }

  @Override
  public String toString() {
    return "RCIMIWSubscribeEventRequest{"
        + "subscribeType="
        + this.subscribeType
        + ", expiry="
        + this.expiry
        + ", userIds="
        + this.userIds
        + '}';
  }
}
