/*
 * Mutable model of a subscription info event. It records which user it concerns, the subscription
 * type, subscribe time, expiry, a list of per-platform details and an optional user profile. The
 * converter fills it from native SubscribeInfoEvent objects or from maps and writes it back as a
 * map. It holds no logic beyond its accessors and toString.
 */
package cn.rongcloud.im.wrapper.subscribeevent;

import cn.rongcloud.im.wrapper.userprofile.RCIMIWUserProfile;

import java.util.List;

/// 订阅信息事件
public class RCIMIWSubscribeInfoEvent {
  /// 用户 ID
  private String userId;

  /// 事件类型
  private RCIMIWSubscribeType subscribeType = RCIMIWSubscribeType.INVALID;

  /// 关联时间
  private long subscribeTime;

  /// 过期时间
  private int expiry;

  /// 详细信息
  private List<RCIMIWSubscribeEventDetail> details;

  /// 用户资料
  private RCIMIWUserProfile userProfile;

  // @return 用户id
  public String getUserId() {
    return this.userId;
  }

  // 设置用户id
  public void setUserId(String userId) {
    this.userId = userId;
  }

  // @return 事件种类
  public RCIMIWSubscribeType getSubscribeType() {
    return this.subscribeType;
  }

  // 设置事件种类
  public void setSubscribeType(RCIMIWSubscribeType subscribeType) {
    this.subscribeType = subscribeType;
  }

  // @return 关联时间
  public long getSubscribeTime() {
    return this.subscribeTime;
  }

  // 设置关联时间
  public void setSubscribeTime(long subscribeTime) {
    this.subscribeTime = subscribeTime;
  }

  // @return 过期时间
  public int getExpiry() {
    return this.expiry;
  }

  // 设置过期时间
  public void setExpiry(int expiry) {
    this.expiry = expiry;
  }

  // @return 详细信息
  public List<RCIMIWSubscribeEventDetail> getDetails() {
    return this.details;
  }

  // 设置详细信息
  public void setDetails(List<RCIMIWSubscribeEventDetail> details) {
    // The list is stored as given and may be null, for example when the source map had no details
    // key.
    this.details = details;
  }

  // @return 用户资料
  public RCIMIWUserProfile getUserProfile() {
    return this.userProfile;
  }

  // 设置用户资料
  public void setUserProfile(RCIMIWUserProfile userProfile) {
    // Stays null when the native event carried no profile, because the converter only sets it when
    // one is present.
    this.userProfile = userProfile;
  }

  @Override
  public String toString() {
    return "RCIMIWSubscribeInfoEvent{"
        + "userId='"
        + this.userId
        + '\''
        + ", subscribeType="
        + this.subscribeType
        + ", subscribeTime="
        + this.subscribeTime
        + ", expiry="
        + this.expiry
        + ", details="
        + this.details
        + ", userProfile="
        + this.userProfile
        + '}';
  }
}
