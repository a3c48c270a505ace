package top.belvalia.oss;

import java.io.InputStream;

import top.belvalia.model.OssPolicy;

/**
 * 操作oss API
 */
public interface Storage {

	/**
	 * 上传文件
	 * 
	 * @param bucketName
	 * @param dir
	 * @param fileName
	 * @param file
	 * @param type
	 */
	public void uploadFile(String bucketName, String dir, String fileName, InputStream file, String type);

	/**
	 * 获取 InputStream
	 * @param bucketName
	 * @param dir
	 * @param fileName
	 * @return 文件内容
	 */
	public InputStream getFile(String bucketName, String dir, String fileName);

	/**
	 * 获取文件地址
	 * @param bucketName
	 * @param dir
	 * @param fileName
	 * @return 文件地址
	 */
	public String getFileUrl(String bucketName, String dir, String fileName);

	/**
	 * 删除文件
	 * @param bucketName
	 * @param dir
	 * @param fileName 文件名
	 */
	public void removeFile(String bucketName, String dir, String fileName);

	/**
	 * 获取 policy
	 * 
	 * @param bucketName
	 * @param dir
	 * @param expireTime 过期时间
	 * @param maxSize    文件最大体积
	 * @return policy
	 */
	public OssPolicy getOssPolicy(String bucketName, String dir, int expireTime, int maxSize);
}
