package cn.zenbedex.android.device.info;

/**
 * 信息源接口
 *
 */
import cn.zenbedex.android.collect.info.api.ReflectionProbe;

public interface InfoSource extends ReflectionProbe {

    /**
     * 加载信息
     *
     * @return 加载结果
     * @throws ClassNotFoundException
     * @throws IllegalAccessException
     * @throws NoSuchFieldException
     */
    @Override
    Object fetch() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;
}
