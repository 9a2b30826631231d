/*
 * Keeps the ClassInfoEntity read from the constructor's Bundle as its only state.
 */
package com.welsalia.kcb.module.classinfo.add.colorandicon

import android.app.Application
import android.os.Bundle
import com.welsalia.kcb.data.db.entity.ClassInfoEntity
import com.welsalia.kcb.module.base.MYBaseViewModel

class ClassInfoColorAndIconViewModel(
    app: Application, bundle: Bundle
) : MYBaseViewModel(app) {
    /**
     * If "class_info" is missing, getParcelable returns null, so !! throws and the view model
     * cannot be built.
     */
    val classInfo = bundle.getParcelable<ClassInfoEntity>("class_info")!!

}
