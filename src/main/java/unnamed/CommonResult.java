package unnamed;

/** A plain result handed to a caller or to the page: success, a code and a message. */
public class CommonResult {
    private boolean success;
    private int code;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResultCode(int resultCode) {
        this.code = resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.msg = errMsg;
    }

    public void setMessage(String message) {
        this.msg = message;
    }
}
