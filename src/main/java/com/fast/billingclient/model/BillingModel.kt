package com.fast.billingclient.model

import androidx.annotation.Keep
import com.fast.billingclient.utils.enums.BillingErrors
import com.fast.billingclient.utils.enums.BillingState

/**
 * One billing outcome for the screens: the state reached and, for BillingError, which error.
 */
@Keep
data class BillingModel(
    val state: BillingState,
    val errorType: BillingErrors? = null
)
