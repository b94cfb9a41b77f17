package unnamed;

/** The result of a WeChat authorization: its code, or the error. */
public class AuthResult2 {
    private int errCode;
    private String code;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
