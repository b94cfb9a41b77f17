package com.blizzard.tool.network.response;

/** The answer to a server request: its data, or a failure code and message. */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
