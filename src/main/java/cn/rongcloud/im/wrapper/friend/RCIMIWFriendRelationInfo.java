/*
 * Pairs a user ID with a friend relation type. The relation defaults to NONE in the no-argument
 * constructor and when null is passed to the two-argument one.
 */
package cn.rongcloud.im.wrapper.friend;

import cn.rongcloud.im.wrapper.friend.constants.RCIMIWFriendRelationType;

public class RCIMIWFriendRelationInfo {
  private String userId;
  private RCIMIWFriendRelationType relation = RCIMIWFriendRelationType.NONE;

  public RCIMIWFriendRelationInfo() {}

  public RCIMIWFriendRelationInfo(String userId, RCIMIWFriendRelationType relation) {
    this.userId = userId;
    this.relation = relation != null ? relation : RCIMIWFriendRelationType.NONE;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public RCIMIWFriendRelationType getRelation() {
    return relation;
  }

  /**
   * The setter keeps null as given.
   */
  public void setRelation(RCIMIWFriendRelationType relation) {
    this.relation = relation;
  }
}
