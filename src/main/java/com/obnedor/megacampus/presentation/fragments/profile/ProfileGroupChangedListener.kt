package com.obnedor.megacampus.presentation.fragments.profile

import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel.UserGroupInfoModel
import com.obnedor.megacampus.presentation.adapter.GroupsAdapter

/** A group chosen in the profile: the cached data of the old group go, the user's data are fetched again. */
internal class ProfileGroupChangedListener(private val fragment: ProfileFragment) : GroupsAdapter.GroupChangedListener {
    override fun onGroupChanged(group: UserGroupInfoModel) {
        fragment.act?.onGroupChanged(group.groupId)
        fragment.vm.updateUserResp()
    }
}
