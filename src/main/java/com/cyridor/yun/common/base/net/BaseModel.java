package com.cyridor.yun.common.base.net;

/** The base of the beans that the API helpers' model requests (BaseVolleyHelper.sendModelRequest) parse an answer into. */
public class BaseModel {
}
