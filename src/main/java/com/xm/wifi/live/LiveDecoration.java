package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/** The LiveData that the view models post their state to. */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
