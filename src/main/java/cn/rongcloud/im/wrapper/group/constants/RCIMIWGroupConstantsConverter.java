/*
 * Translates group-related enum values between the wrapper's RCIMIW enums and the
 * io.rong.imlib.model enums, matching constants by name. Every method is static and keeps no
 * state. Most come in overloaded pairs, one for each direction; group status, operation and
 * operation type are converted only from the imlib side. Each method returns a fixed default for
 * null input, and any constant not named in a case falls to that same default, so no method ever
 * returns null.
 */
package cn.rongcloud.im.wrapper.group.constants;

import io.rong.imlib.model.GroupApplicationDirection;
import io.rong.imlib.model.GroupApplicationStatus;
import io.rong.imlib.model.GroupApplicationType;
import io.rong.imlib.model.GroupInviteHandlePermission;
import io.rong.imlib.model.GroupJoinPermission;
import io.rong.imlib.model.GroupMemberInfoEditPermission;
import io.rong.imlib.model.GroupMemberRole;
import io.rong.imlib.model.GroupOperation;
import io.rong.imlib.model.GroupOperationPermission;
import io.rong.imlib.model.GroupOperationType;
import io.rong.imlib.model.GroupStatus;

/**
 * Each switch runs only after its null check, because switching on a null enum reference throws
 * NullPointerException. Each check returns the same constant as that switch's default branch.
 */
public class RCIMIWGroupConstantsConverter {

    /**
     * Wrapper to imlib: Free maps to Free, while OwnerVerify, null and any constant not named in a
     * case all give OwnerVerify.
     */
    public static GroupJoinPermission convertJoinPermission(RCIMIWGroupJoinPermission joinPermission){
        if(joinPermission == null){
            return GroupJoinPermission.OwnerVerify;
        }
        switch (joinPermission){
            case Free:
                return GroupJoinPermission.Free;
            case OwnerVerify:
            default:
                return GroupJoinPermission.OwnerVerify;
        }
    }

    /**
     * Mirror of the method above, so a round trip of Free or OwnerVerify returns the starting
     * constant. Both overloads take a reference, so a bare null argument is ambiguous and will not
     * compile; a typed null variable selects the overload.
     */
    public static RCIMIWGroupJoinPermission convertJoinPermission(GroupJoinPermission joinPermission){
        if(joinPermission == null){
            return RCIMIWGroupJoinPermission.OwnerVerify;
        }
        switch (joinPermission){
            case Free:
                return RCIMIWGroupJoinPermission.Free;
            case OwnerVerify:
            default:
                return RCIMIWGroupJoinPermission.OwnerVerify;
        }
    }

    /**
     * Null falls back to Owner here, not to Everyone or OwnerOrManager. Example:
     * convertOperationPermission((RCIMIWGroupOperationPermission) null) returns
     * GroupOperationPermission.Owner.
     */
    public static GroupOperationPermission convertOperationPermission(RCIMIWGroupOperationPermission permission){
        if(permission == null){
            return GroupOperationPermission.Owner;
        }
        switch (permission){
            case OwnerOrManager:
                return GroupOperationPermission.OwnerOrManager;
            case Everyone:
                return GroupOperationPermission.Everyone;
            case Owner:
            default:
                return GroupOperationPermission.Owner;
        }
    }

    /**
     * Same name-for-name mapping in the other direction. The case order differs from the method
     * above but does not change any result.
     */
    public static RCIMIWGroupOperationPermission convertOperationPermission(GroupOperationPermission permission){
        if(permission == null){
            return RCIMIWGroupOperationPermission.Owner;
        }
        switch (permission){
            case Everyone:
                return RCIMIWGroupOperationPermission.Everyone;
            case OwnerOrManager:
                return RCIMIWGroupOperationPermission.OwnerOrManager;
            case Owner:
            default:
                return RCIMIWGroupOperationPermission.Owner;
        }
    }

    /**
     * Null gives Free here, unlike join permission, where null gives OwnerVerify.
     */
    public static GroupInviteHandlePermission convertInviteHandlePermission(RCIMIWGroupInviteHandlePermission permission){
        if(permission == null){
            return GroupInviteHandlePermission.Free;
        }
        switch (permission){
            case InviteeVerify:
                return GroupInviteHandlePermission.InviteeVerify;
            case Free:
            default:
                return GroupInviteHandlePermission.Free;
        }
    }

    /**
     * Mirror of the method above: InviteeVerify is the only input whose result is not Free.
     */
    public static RCIMIWGroupInviteHandlePermission convertInviteHandlePermission(GroupInviteHandlePermission permission){
        if(permission == null){
            return RCIMIWGroupInviteHandlePermission.Free;
        }
        switch (permission){
            case InviteeVerify:
                return RCIMIWGroupInviteHandlePermission.InviteeVerify;
            case Free:
            default:
                return RCIMIWGroupInviteHandlePermission.Free;
        }
    }

    /**
     * All three named constants map by name. The default branch serves only other constants and
     * gives OwnerOrManagerOrSelf, the same as null.
     */
    public static GroupMemberInfoEditPermission convertMemberInfoEditPermission(RCIMIWGroupMemberInfoEditPermission permission){
        if(permission == null){
            return GroupMemberInfoEditPermission.OwnerOrManagerOrSelf;
        }
        switch (permission){
            case OwnerOrManagerOrSelf:
                return GroupMemberInfoEditPermission.OwnerOrManagerOrSelf;
            case OwnerOrSelf:
                return GroupMemberInfoEditPermission.OwnerOrSelf;
            case Self:
                return GroupMemberInfoEditPermission.Self;
            default:
                return GroupMemberInfoEditPermission.OwnerOrManagerOrSelf;
        }
    }

    /**
     * Mirror of the method above with the same fallback, so an imlib constant this switch does not
     * name arrives in the wrapper as OwnerOrManagerOrSelf.
     */
    public static RCIMIWGroupMemberInfoEditPermission convertMemberInfoEditPermission(GroupMemberInfoEditPermission permission){
        if(permission == null){
            return RCIMIWGroupMemberInfoEditPermission.OwnerOrManagerOrSelf;
        }
        switch (permission){
            case OwnerOrManagerOrSelf:
                return RCIMIWGroupMemberInfoEditPermission.OwnerOrManagerOrSelf;
            case OwnerOrSelf:
                return RCIMIWGroupMemberInfoEditPermission.OwnerOrSelf;
            case Self:
                return RCIMIWGroupMemberInfoEditPermission.Self;
            default:
                return RCIMIWGroupMemberInfoEditPermission.OwnerOrManagerOrSelf;
        }
    }

    /**
     * Null and Undef both give GroupMemberRole.Undef, so after conversion a missing role cannot be
     * told apart from an explicit Undef.
     */
    public static GroupMemberRole convertMemberRole(RCIMIWGroupMemberRole role){
        if(role == null){
            return GroupMemberRole.Undef;
        }
        switch (role){
            case Normal:
                return GroupMemberRole.Normal;
            case Manager:
                return GroupMemberRole.Manager;
            case Owner:
                return GroupMemberRole.Owner;
            case Undef:
            default:
                return GroupMemberRole.Undef;
        }
    }

    /**
     * Reverse mapping with the same Undef fallback. Example: GroupMemberRole.Manager returns
     * RCIMIWGroupMemberRole.Manager, while null returns RCIMIWGroupMemberRole.Undef.
     */
    public static RCIMIWGroupMemberRole convertMemberRole(GroupMemberRole role){
        if(role == null){
            return RCIMIWGroupMemberRole.Undef;
        }
        switch (role){
            case Normal:
                return RCIMIWGroupMemberRole.Normal;
            case Manager:
                return RCIMIWGroupMemberRole.Manager;
            case Owner:
                return RCIMIWGroupMemberRole.Owner;
            case Undef:
            default:
                return RCIMIWGroupMemberRole.Undef;
        }
    }

    /**
     * One-way only, from imlib to wrapper. Example: GroupStatus.Muted returns
     * RCIMIWGroupStatus.Muted, while null or an unlisted constant returns RCIMIWGroupStatus.Using.
     */
    public static RCIMIWGroupStatus convertGroupStatus(GroupStatus groupStatus){
        if(groupStatus == null){
            return RCIMIWGroupStatus.Using;
        }
        switch (groupStatus){
            case Dismissed:
                return RCIMIWGroupStatus.Dismissed;
            case Banned:
                return RCIMIWGroupStatus.Banned;
            case Muted:
                return RCIMIWGroupStatus.Muted;
            case Using:
            default:
                return RCIMIWGroupStatus.Using;
        }
    }

    /**
     * Wrapper to imlib for six named statuses. ManagerUnHandled, null and any other constant all
     * give ManagerUnHandled.
     */
    public static GroupApplicationStatus convertGroupApplicationStatus(RCIMIWGroupApplicationStatus groupApplicationStatus){
        if(groupApplicationStatus == null){
            return GroupApplicationStatus.ManagerUnHandled;
        }
        switch (groupApplicationStatus){
            case ManagerRefused:
                return GroupApplicationStatus.ManagerRefused;
            case InviteeUnHandled:
                return GroupApplicationStatus.InviteeUnHandled;
            case InviteeRefused:
                return GroupApplicationStatus.InviteeRefused;
            case Joined:
                return GroupApplicationStatus.Joined;
            case Expired:
                return GroupApplicationStatus.Expired;
            case ManagerUnHandled:
            default:
                return GroupApplicationStatus.ManagerUnHandled;
        }
    }

    /**
     * Reverse of the method above with the same six names and the same ManagerUnHandled fallback,
     * so each named status survives a round trip unchanged.
     */
    public static RCIMIWGroupApplicationStatus convertGroupApplicationStatus(GroupApplicationStatus type){
        if(type == null){
            return RCIMIWGroupApplicationStatus.ManagerUnHandled;
        }
        switch (type){
            case ManagerRefused:
                return RCIMIWGroupApplicationStatus.ManagerRefused;
            case InviteeUnHandled:
                return RCIMIWGroupApplicationStatus.InviteeUnHandled;
            case InviteeRefused:
                return RCIMIWGroupApplicationStatus.InviteeRefused;
            case Joined:
                return RCIMIWGroupApplicationStatus.Joined;
            case Expired:
                return RCIMIWGroupApplicationStatus.Expired;
            case ManagerUnHandled:
            default:
                return RCIMIWGroupApplicationStatus.ManagerUnHandled;
        }
    }

    /**
     * Only Invitation maps to Invitation. Application, null and any other constant give
     * Application.
     */
    public static GroupApplicationType convertGroupApplicationType(RCIMIWGroupApplicationType groupApplicationType){
        if(groupApplicationType == null){
            return GroupApplicationType.Application;
        }
        switch (groupApplicationType){
            case Invitation:
                return GroupApplicationType.Invitation;
            case Application:
            default:
                return GroupApplicationType.Application;
        }
    }

    /**
     * Mirror of the method above: a round trip keeps Invitation and Application, and null ends at
     * Application.
     */
    public static RCIMIWGroupApplicationType convertGroupApplicationType(GroupApplicationType groupApplicationType){
        if(groupApplicationType == null){
            return RCIMIWGroupApplicationType.Application;
        }
        switch (groupApplicationType){
            case Invitation:
                return RCIMIWGroupApplicationType.Invitation;
            case Application:
            default:
                return RCIMIWGroupApplicationType.Application;
        }
    }

    /**
     * Four directions map by name. Null and any constant not named give ApplicationSent.
     */
    public static GroupApplicationDirection convertGroupApplicationDirection(RCIMIWGroupApplicationDirection groupApplicationDirection){
        if(groupApplicationDirection == null){
            return GroupApplicationDirection.ApplicationSent;
        }
        switch (groupApplicationDirection){
            case InvitationSent:
                return GroupApplicationDirection.InvitationSent;
            case InvitationReceived:
                return GroupApplicationDirection.InvitationReceived;
            case ApplicationReceived:
                return GroupApplicationDirection.ApplicationReceived;
            case ApplicationSent:
            default:
                return GroupApplicationDirection.ApplicationSent;
        }
    }

    /**
     * Reverse of the method above. Example: GroupApplicationDirection.InvitationReceived returns
     * RCIMIWGroupApplicationDirection.InvitationReceived, and null returns ApplicationSent.
     */
    public static RCIMIWGroupApplicationDirection convertGroupApplicationDirection(GroupApplicationDirection groupApplicationDirection){
        if(groupApplicationDirection == null){
            return RCIMIWGroupApplicationDirection.ApplicationSent;
        }
        switch (groupApplicationDirection){
            case InvitationSent:
                return RCIMIWGroupApplicationDirection.InvitationSent;
            case InvitationReceived:
                return RCIMIWGroupApplicationDirection.InvitationReceived;
            case ApplicationReceived:
                return RCIMIWGroupApplicationDirection.ApplicationReceived;
            case ApplicationSent:
            default:
                return RCIMIWGroupApplicationDirection.ApplicationSent;
        }
    }

    /**
     * One-way, from imlib to wrapper, over eight named operations. Null and unlisted constants
     * give Create, so a Create result does not prove the input was Create.
     */
    public static RCIMIWGroupOperation convertGroupOperation(GroupOperation groupOperation){
        if(groupOperation == null){
            return RCIMIWGroupOperation.Create;
        }
        switch (groupOperation){
            case Join:
                return RCIMIWGroupOperation.Join;
            case Kick:
                return RCIMIWGroupOperation.Kick;
            case Quit:
                return RCIMIWGroupOperation.Quit;
            case Dismiss:
                return RCIMIWGroupOperation.Dismiss;
            case AddManager:
                return RCIMIWGroupOperation.AddManager;
            case RemoveManager:
                return RCIMIWGroupOperation.RemoveManager;
            case TransferGroupOwner:
                return RCIMIWGroupOperation.TransferGroupOwner;
            case Create:
            default:
                return RCIMIWGroupOperation.Create;

        }
    }

    /**
     * One-way, from imlib to wrapper: only Remove gives Remove, while Add, null and any other
     * constant give Add.
     */
    public  static RCIMIWGroupOperationType convertGroupOperationType(GroupOperationType operationType){
        if(operationType == null){
            return RCIMIWGroupOperationType.Add;
        }
        switch (operationType){
            case Remove:
                return RCIMIWGroupOperationType.Remove;
            case Add:
            default:
                return RCIMIWGroupOperationType.Add;
        }
    }
}
