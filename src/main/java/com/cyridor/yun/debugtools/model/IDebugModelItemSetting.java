package com.cyridor.yun.debugtools.model;

/** The setting type an AbstractDebugItem of the debug tools is bound to (the debug-tools module is not in the tree). */
public interface IDebugModelItemSetting {
}
