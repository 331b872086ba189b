/*
 * Wraps one ProfileInfo operation on ProfileDataManager as a Function0: type 0 runs
 * runUpdateProfileInfo and any other type runs runSaveProfileInfo, each with the stored manager
 * and profile, and invoke() returns that call's result.
 */
package unnamed;

import com.hihonor.marketcore.profile.ProfileInfo;
import com.hihonor.marketcore.profile.db.ProfileDataManager;

import kotlin.jvm.functions.Function0;

public final class ProfileDataFunction implements Function0 {
    public final int type;
    public final ProfileDataManager manager;
    public final ProfileInfo profile;

    public ProfileDataFunction(ProfileDataManager profileDataManager, ProfileInfo profileInfo, int type) {
        this.type = type;
        this.manager = profileDataManager;
        this.profile = profileInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ProfileDataManager.runUpdateProfileInfo(this.manager, this.profile);
            default:
                return ProfileDataManager.runSaveProfileInfo(this.manager, this.profile);
        }
    }
}
