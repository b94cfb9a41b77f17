package com.blizzard.tool.network.response;

/** The answer to a request: its result, or an error code and message. */
public interface IResponse<T> {
    void onSuccess(T response);

    void onFailure(String code, String message);
}
