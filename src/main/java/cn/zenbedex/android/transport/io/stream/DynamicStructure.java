package cn.zenbedex.android.transport.io.stream;

/**
 * One dynamic-section entry: tag and value.
 */
public abstract class DynamicStructure {
    public long tag;
    public long value;
}
