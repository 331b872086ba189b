/*
 * Gzip-compresses and decompresses whole byte arrays in memory, returning new arrays; uncompress
 * reverses compress.
 */
package com.hihonor.cloudclient.xhttp.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ZipUtil {
    /**
     * 压缩
     * @param data 待压缩内容
     * @return 压缩后内容
     */
    public static byte[] compress(byte[] data)
            throws IOException {
        byte[] output;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        GZIPOutputStream compressor = new GZIPOutputStream(os);
        compressor.write(data);
        // Closing the gzip stream before toByteArray finishes the deflate data and writes the gzip
        // trailer, so reading os earlier would give incomplete output.
        compressor.close();
        output = os.toByteArray();
        os.close();
        return output;
    }

    /**
     * 解压
     * @param data 待解压的数据
     * @return 解压后内容
     */
    public static byte[] uncompress(byte[] data)
            throws IOException {
        // 创建一个新的输出流
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        // 读取缓冲区
        byte[] buff = new byte[256];
        // 通过输入流获取压缩数据
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        // 将输入流的压缩数据解压后存放的buff中
        GZIPInputStream unzip = new GZIPInputStream(bis);

        // 创建一个变量记录解压出来的数据数组长度
        int length;
        try {
            // read returns -1 at end of stream, which ends the loop; input that is not gzip
            // already fails with IOException when the GZIPInputStream is constructed.
            while ((length = unzip.read(buff)) > 0) {
                boas.write(buff, 0, length);
            }
        } finally {
            // The finally block closes the gzip stream even when corrupt data makes read throw.
            unzip.close();
        }

        byte[] retBytes = boas.toByteArray();
        boas.close();
        return retBytes;
    }
}
