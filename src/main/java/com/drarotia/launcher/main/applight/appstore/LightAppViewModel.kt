package com.drarotia.launcher.main.applight.appstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sf.base.LightAppOuterClass.LightAppType

/**
 * The light-app store's term list (filled by [request]); null until the first answer arrives.
 */
class LightAppViewModel : ViewModel() {
    val mutableTypes = MutableLiveData<List<LightAppType>?>()
    val types: LiveData<List<LightAppType>?> = mutableTypes
}
