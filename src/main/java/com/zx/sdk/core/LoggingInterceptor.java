package com.zx.sdk.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public class LoggingInterceptor implements Interceptor2 {
    public Logger2 logger;

    public LoggingInterceptor(Logger2 logger, int i) {
        this.logger = logger;
    }

    @Override
    public Response2 intercept(Interceptor2.Chain chain) throws IOException {
        InterceptorChain realInterceptorChain = (InterceptorChain) chain;

        HttpRequest request = realInterceptorChain.request;
        HttpRequest.Builder builder = new HttpRequest.Builder(request);
        StringBuilder requestLog = new StringBuilder();
        requestLog.append(request.method + " " + request.url.toString() + " " + request.tag + "\n");
        if (request.body != null) {
            if (((ByteArrayBody) request.body).contentType.getCharset() != null) {
                if (((ByteArrayBody) request.body).contentLength > Integer.MAX_VALUE) {
                    requestLog.append(LogBuilder.of(StringDecoder.decode("")).append(((ByteArrayBody) request.body).contentLength).append("\n").toString());
                } else {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    outputStream.write(((ByteArrayBody) request.body).content, ((ByteArrayBody) request.body).offset, ((ByteArrayBody) request.body).contentLength);
                    byte[] bytes = outputStream.toByteArray();
                    requestLog.append(new String(bytes, StandardCharsets.UTF_8) + "\n");
                    builder.body = RequestBody.create(((ByteArrayBody) request.body).contentType, bytes);
                }
            }
        }
        logger.log(requestLog.toString());

        //处理Chain到下一个Interceptor
        Response2 response = realInterceptorChain.proceed(new HttpRequest(builder), realInterceptorChain.connection);

        Response2.ResponseBuilder responseBuilder = new Response2.ResponseBuilder(response);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(response.code + " " + response.message + " " + request.url.toString() + " " + request.tag + "\n");
        if (response.body != null) {
            if (((ResponseBody2.Source) response.body).contentType.getCharset() != null) {
                if (((ResponseBody2.Source) response.body).length > Integer.MAX_VALUE) {
                    stringBuilder.append(LogBuilder.of(StringDecoder.decode("")).append(((ResponseBody2.Source) response.body).length).append("\n").toString());
                } else {
                    byte[] bytes = response.body.bytes();
                    stringBuilder.append(StringDecoder.decode("") + bytes.length + StringDecoder.decode("") + new String(bytes, StandardCharsets.UTF_8) + "\n");
                    InputStream inputStream = new ByteArrayInputStream(bytes);
                    responseBuilder.body = ResponseBody2.create(((ResponseBody2.Source) response.body).contentType, bytes.length, inputStream);
                }
            }
        }
        logger.log(stringBuilder.toString());

        return responseBuilder.build();
    }
}
