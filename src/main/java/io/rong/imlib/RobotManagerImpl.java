/*
 * Serves robot and group-member queries by handing each request to LibManagerProvider.execute,
 * which receives an action whose onInfoManagerEnabled forwards the call to an IHandler. Each
 * public method first logs an error and returns without doing anything when the callback is null,
 * since no result could be delivered. Otherwise the caller's callback is wrapped in an adapter
 * type before being passed to the handler, and methods that take arguments pass LibParamsVerify
 * tasks along with the action so their inputs are checked through execute. The class keeps no
 * state of its own.
 */
package io.rong.imlib;

import io.rong.common.rlog.RLog;
import io.rong.imlib.internal.manager.RobotManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationsContainingRobotsOption;
import io.rong.imlib.model.GetGroupMembersOption;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.model.GroupMemberRole;
import io.rong.imlib.model.RobotInfo;

import java.util.List;

class RobotManagerImpl implements RobotManager {
    private static final String TAG = "RobotManagerImpl";

    public void getAllRobots(IRongCoreCallback.ResultCallback<List<RobotInfo>> callback) {
        if (callback == null) {
            RLog.e(TAG, "getAllRobots error,callback is null");
        } else {
            LibManagerProvider.execute(new LibManagerProvider.DefaultInfoManagerAction(callback) {
                void onInfoManagerEnabled(IHandler handler) throws Exception {
                    // getAllRobots takes no arguments, so unlike the other methods it passes no
                    // verification tasks.
                    handler.getAllRobots(new ChannelClientImpl.ProgressResultCallback<>(callback));
                }
            });
        }
    }

    public void getRobotById(String robotId, IRongCoreCallback.ResultCallback<RobotInfo> callback) {
        if (callback == null) {
            RLog.e(TAG, "getRobotById error,callback is null");
        } else {
            LibManagerProvider.execute(new LibManagerProvider.DefaultInfoManagerAction(callback) {
                void onInfoManagerEnabled(IHandler handler) throws Exception {
                    handler.getRobotById(robotId, new ChannelClientImpl.ResultCallback<>(callback));
                }
            }, new LibParamsVerify.Task[]{() -> {
                return LibParamsVerify.checkRobotId(robotId);
            }});
        }
    }

    public void getGroupMembersByRole(String groupId, GroupMemberRole role, GetGroupMembersOption option, IRongCoreCallback.PageResultCallback<GroupMemberInfo> callback) {
        if (callback == null) {
            RLog.e(TAG, "getGroupMembersByRole error,callback is null");
        } else {
            LibManagerProvider.execute(new LibManagerProvider.DefaultInfoManagerAction(callback) {
                void onInfoManagerEnabled(IHandler handler) throws Exception {
                    // The role is sent as its ordinal, so reordering the GroupMemberRole constants
                    // would change the number the handler receives.
                    handler.getGroupMembersByRoleNew(groupId, role.ordinal(), option, new IRongCoreCallback.DefaultPageResultCallback<>(callback));
                }
            }, new LibParamsVerify.Task[]{() -> {
                return LibParamsVerify.checkGroupId(groupId);
            }, () -> {
                return LibParamsVerify.checkEnum(role, GroupMemberRole.class);
            }, () -> {
                return LibParamsVerify.checkPagingQueryOption(option, 100);
            }});
        }
    }

    public void getConversationsIncludingRobots(ConversationsContainingRobotsOption option, IRongCoreCallback.ResultCallback<List<Conversation>> callback) {
        if (callback == null) {
            RLog.e(TAG, "getConversationsIncludingRobots error,callback is null");
        } else {
            LibManagerProvider.execute(new LibManagerProvider.DefaultInfoManagerAction(callback) {
                void onInfoManagerEnabled(IHandler handler) throws Exception {
                    // The option is handed to the handler as given; its only check is the single
                    // verification task below.
                    handler.getConversationsIncludingRobots(option, new ChannelClientImpl.ProgressResultCallback<>(callback));
                }
            }, new LibParamsVerify.Task[]{() -> {
                return LibParamsVerify.checkConversationsContainingRobotsOption(option, 100);
            }});
        }
    }
}
