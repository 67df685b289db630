/*
 * Provides a no-op listener for the mobile ads initialization-complete callback, and the status it
 * receives is ignored.
 */
package com.fennelia.trianglecalc

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object MainActivityOnCreateClosure : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {}
}
