/*
 * Implements the module lifecycle and routes string calls to handler methods on MethodDispatcher.
 * onCreate creates the StatusReporter and queues an InitTask, setMessageListener wraps the
 * caller's listener into that reporter, and start queues the device-id and status tasks once.
 * invoke and invokeAsync reduce the method name to a 16-character hash id and reflectively call
 * the dispatcher method named by a decoded prefix plus that id, or return defaultResult when the
 * id is not listed. onCreate must run first, since the other methods cast statusReporter.
 */
package com.zx.sdk.core;

import android.content.Context;

import com.zx.module.base.Callback;
import com.zx.module.base.Listener;
import com.zx.module.base.ZXModule;
import com.zx.module.context.ContextHolder;
import com.zx.module.exception.ZXModuleInvokeException;
import com.zx.module.exception.ZXModuleOnCreateException;
import com.zx.module.exception.ZXModuleOnDestroyException;
import com.zx.module.exception.ZXModuleStartException;
import com.zx.sdk.common.utils.ZXTask;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

/**
 * 模块桥实现类。<br>
 * 调用时按方法名哈希的前16位查找 {@link MethodDispatcher} 中的处理方法并反射调用，
 * 未命中时返回 {@link MethodDispatcher#defaultResult} 的结果。
 */
public class ModuleBridge implements ZXModule {
    /* 状态上报器 */
    public Reporter statusReporter;
    /* 调用方法分发器 */
    public final MethodDispatcher dispatcher;

    public ModuleBridge() {
        /* 调用方法分发器 */
        dispatcher = new MethodDispatcher();
    }

    @Override
    public void onCreate(ContextHolder contextHolder) throws ZXModuleOnCreateException {
        /* 状态上报器 */
        StatusReporter reporter = new StatusReporter();
        // The same reporter is handed to the dispatcher at the end of onCreate, even when queuing
        // InitTask failed.
        statusReporter = reporter;
        /* 请求上下文 */
        Context context = (Context) contextHolder.getContext();
        // getAndSet marks the reporter before submitting, so InitTask is queued at most once for
        // it; the catch clears the flag when submission throws.
        try {
            /* 防重启开关 */
            if (!reporter.stopped.getAndSet(true)) {
                /* 任务 初始化工作 提交到全局线程池 */
                ThreadPools.Holder.instance.ioExecutor.execute(new InitTask(reporter, context));
            }
        } catch (Throwable throwable) {
            /* 异常捕获上报 */
            ErrorReporter.report(throwable, LogBuilder.start(StringDecoder.decode("")));
            /* 停止标识 为 false*/
            reporter.stopped.set(false);
        }
        /* 调用方法分发器 添加 状态上报器 */
        dispatcher.reporter = statusReporter;
    }

    @Override
    public void onDestroy() throws ZXModuleOnDestroyException {

    }

    @Override
    public void setMessageListener(Listener listener) {
        // The cast relies on onCreate having stored a StatusReporter; before that, statusReporter
        // is null.
        StatusReporter reporter = (StatusReporter) statusReporter;
        /* 消息监听器 */
        reporter.listener = new ListenerWrapper(reporter, listener);
    }

    @Override
    public void start() throws ZXModuleStartException {
        StatusReporter reporter = (StatusReporter) statusReporter;
        /* 防重启开关 */
        if (reporter.started.compareAndSet(false, true)) {
            // Only the first start call queues work, and started is not cleared on failure, so
            // later calls do nothing.
            try {
                /* 组合任务 提交到全局线程池 */
                ZXTask zxTask = new ZXTask(new DeviceIdTask(reporter), new StatusTask(reporter));
                ThreadPools.Holder.instance.ioExecutor.execute(zxTask);
            } catch (Throwable throwable) {
                /* 错误响应JSON 回调给消息监听器 */
                Listener listener = reporter.listener;
                // The failure is sent to the listener with code 10007, so setMessageListener must
                // have been called before start.
                String message = ResultJson.toJson(10007, throwable.getMessage());
                listener.onMessage(StringDecoder.decode(""), message);
                /* 异常捕获上报 */
                ErrorReporter.report(throwable, new StringBuilder().append(StringDecoder.decode("")));
            }
        }

    }

    @Override
    public String invoke(String method, String param) throws ZXModuleInvokeException {
        try {
            /* 方法名哈希前16位，命中则反射调用对应处理方法 */
            String methodId = HashUtil.hash(method, StringDecoder.decode("")).substring(0, 16);
            String result;
            // Only the first 16 characters of the hash identify a handler, so the same id is used
            // both for the methodIds check and for the reflected method name.
            if (!MethodDispatcher.methodIds.contains(methodId)) {
                // Unknown names get defaultResult, built from the name plus a decoded suffix and
                // code 3, instead of an exception.
                result = dispatcher.defaultResult(method + StringDecoder.decode(""), 3);
            } else {
                String prefix = StringDecoder.decode("");
                Method declaredMethod = MethodDispatcher.class.getDeclaredMethod(prefix + methodId, String.class);
                // setAccessible lets non-public handlers be invoked on the dispatcher instance.
                declaredMethod.setAccessible(true);
                result = (String) declaredMethod.invoke(dispatcher, param);
            }
            return result;
        } catch (Exception e) {
            Logger.logException(e);
            // Any failure, including a missing handler or an exception thrown inside it, is logged
            // and rethrown wrapped with the method name.
            throw new ZXModuleInvokeException(StringDecoder.decode("") + method + StringDecoder.decode("") + e.getMessage(), e);
        }
    }

    @Override
    public String invokeAsync(String method, String param, Callback callback) throws ZXModuleInvokeException {
        try {
            /* 方法名哈希前16位，命中则反射调用对应处理方法 */
            String methodId = HashUtil.hash(method, StringDecoder.decode("")).substring(0, 16);
            String result;
            if (!MethodDispatcher.methodIds.contains(methodId)) {
                result = dispatcher.defaultResult(method + StringDecoder.decode(""), 3);
                // For unknown names the callback fires synchronously on the calling thread with
                // the same string that is returned.
                callback.callback(result);
            } else {
                Logger.logVerbose(StringDecoder.decode("")
                        + method + StringDecoder.decode("") + param
                        + StringDecoder.decode(""));
                String prefix = StringDecoder.decode("");
                Method declaredMethod = MethodDispatcher.class.getDeclaredMethod(prefix + methodId, String.class, Callback.class);
                declaredMethod.setAccessible(true);
                // Matched handlers receive the callback and decide themselves when to call it;
                // their return value is passed back unchanged.
                result = (String) declaredMethod.invoke(dispatcher, param, callback);
            }
            return result;
        } catch (Exception e) {
            Logger.logWarning(LogBuilder.start(StringDecoder.decode("")).append(e.getMessage()).toString());
            throw new ZXModuleInvokeException(StringDecoder.decode("") + method + StringDecoder.decode("") + e.getMessage(), e);
        }
    }

    @Override
    public String getModuleIdentifier() {
        return StringDecoder.decode("");
    }

    @Override
    public String getModuleVersion() {
        return StringDecoder.decode("");
    }

}
