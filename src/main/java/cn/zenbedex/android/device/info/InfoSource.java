package cn.zenbedex.android.device.info;

/**
 * 信息源接口
 *
 */
public interface InfoSource {

    /**
     * 加载信息
     *
     * @return 加载结果
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     */
    Object load() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;
}
