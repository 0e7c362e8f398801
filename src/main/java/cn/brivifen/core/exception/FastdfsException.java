/*
 * FastDFS error type that hands a GunsExceptionEnum entry, with an optional replacement message,
 * straight to GunsException.
 */
package cn.brivifen.core.exception;

/**
 * FASTDFS异常信息
 *
 */
public class FastdfsException extends GunsException {

    public FastdfsException(GunsExceptionEnum exception) {
        super(exception);
    }

    public FastdfsException(GunsExceptionEnum exception,String message) {
        super(exception,message);
    }

}
