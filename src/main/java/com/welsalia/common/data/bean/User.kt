/*
 * Mutable, open user record whose fields are set after construction; most start null, while id and
 * packetId start at zero.
 */
package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

open class User {

    var city: String? = null
    var country: String? = null

    var mStatus = false
    var email: String? = null
    var mType: String? = null
    var createTime: String = ""
    var packetId: Long = 0
    var expireTime: String? = null
    var province: String? = null
    var username: String? = null

    var mExpireStatus: Boolean? = null
    var nickName: String? = null
    var id: Long = 0
    var enabled: Boolean? = true
    var avatarUrl: String? = null

    /**
     * Marks the backing field transient, so serializers that honor that modifier skip this
     * observable holder.
     */
    @Transient
    var loginType: MutableLiveData<String> = MutableLiveData()

    var gender: Int? = null
}
