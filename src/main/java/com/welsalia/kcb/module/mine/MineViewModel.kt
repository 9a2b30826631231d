/*
 * Subclasses AhzyMineViewModel unchanged, passing the Application straight to its constructor.
 */
package com.welsalia.kcb.module.mine

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app)
