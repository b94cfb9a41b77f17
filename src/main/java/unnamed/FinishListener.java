package unnamed;

/**
 * 完成监听器
 */
public interface FinishListener 
{
    /**
     * 完成时调用
     */
    void onFinish();
}
