package com.lorvodex.top.invitation.dialog

import android.content.Context
import android.util.AttributeSet
import com.lorvodex.top.widget.RoundFrameLayout

/**
 * 弹窗邀请有礼弹窗
 */
class InvitationDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RoundFrameLayout(context, attrs, defStyle)
