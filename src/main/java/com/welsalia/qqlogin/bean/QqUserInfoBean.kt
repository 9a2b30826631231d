/*
 * Holds one user profile record as nullable properties that all default to null, so an instance
 * can be built from any subset of values.
 */
package com.welsalia.qqlogin.bean

/**
 * As a data class, equals, hashCode and copy cover all twenty-two constructor properties.
 */
data class QqUserInfoBean(
    val city: String? = null,
    val constellation: String? = null,
    val figureurl: String? = null,
    val figureurl_1: String? = null,
    val figureurl_2: String? = null,
    val figureurl_qq: String? = null,
    val figureurl_qq_1: String? = null,
    val figureurl_qq_2: String? = null,
    val figureurl_type: String? = null,
    val gender: String? = null,
    val gender_type: Int? = null,
    val is_lost: Int? = null,
    val is_yellow_vip: String? = null,
    val is_yellow_year_vip: String? = null,
    val level: String? = null,
    val msg: String? = null,
    val nickname: String? = null,
    val province: String? = null,
    val ret: Int? = null,
    val vip: String? = null,
    val year: String? = null,
    val yellow_vip_level: String? = null
){
    /**
     * Lists every property in declaration order as name=value. A null property prints as the text
     * null, so missing values still appear in the output.
     */
    override fun toString(): String {
        return "QqUserInfoBean(city=$city, constellation=$constellation, figureurl=$figureurl, figureurl_1=$figureurl_1, figureurl_2=$figureurl_2, figureurl_qq=$figureurl_qq, figureurl_qq_1=$figureurl_qq_1, figureurl_qq_2=$figureurl_qq_2, figureurl_type=$figureurl_type, gender=$gender, gender_type=$gender_type, is_lost=$is_lost, is_yellow_vip=$is_yellow_vip, is_yellow_year_vip=$is_yellow_year_vip, level=$level, msg=$msg, nickname=$nickname, province=$province, ret=$ret, vip=$vip, year=$year, yellow_vip_level=$yellow_vip_level)"
    }
}
