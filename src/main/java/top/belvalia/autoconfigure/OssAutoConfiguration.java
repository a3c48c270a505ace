/*
 * Wraps one OSS client, built once from the endpoint and key pair injected from configuration, and
 * sends every storage call through it. Each object key is formed as dir + "/" + fileName, so
 * upload, read, presigned URL and delete reach the same object for the same arguments.
 * getOssPolicy signs an upload policy for callers posting directly to the bucket.
 */
package top.belvalia.autoconfigure;

import java.io.InputStream;
import java.util.Date;

import org.springframework.beans.factory.annotation.Value;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.common.utils.BinaryUtil;
import com.aliyun.oss.model.MatchMode;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.PolicyConditions;

import top.belvalia.model.OssPolicy;
import top.belvalia.oss.Storage;

/**
 * 构建OSS客户端，并实现 Storage
 */
public class OssAutoConfiguration implements Storage {

	private final OSS oss;

	public OssAutoConfiguration(@Value("${oss.endpoint}") String endpoint, @Value("${oss.access-key-id}") String accessKeyId,
			@Value("${oss.access-key-secret}") String accessKeySecret) {
		oss = new OSSClientBuilder().build(endpoint, accessKeyId, accessKeySecret);
	}

	public void uploadFile(String bucketName, String dir, String fileName, InputStream file, String type) {
		ObjectMetadata metadata = new ObjectMetadata();
		metadata.setContentType(type);
		oss.putObject(bucketName, dir + "/" + fileName, file, metadata);
	}

	public InputStream getFile(String bucketName, String dir, String fileName) {
		return oss.getObject(bucketName, dir + "/" + fileName).getObjectContent();
	}

	public String getFileUrl(String bucketName, String dir, String fileName) {
		// The link expires 3600000 ms, one hour, after this call.
		return oss.generatePresignedUrl(bucketName, dir + "/" + fileName, new Date(System.currentTimeMillis() + 3600000)).toString();
	}

	public void removeFile(String bucketName, String dir, String fileName) {
		oss.deleteObject(bucketName, dir + "/" + fileName);
	}

	public OssPolicy getOssPolicy(String bucketName, String dir, int expireTime, int maxSize) {
		PolicyConditions conditions = new PolicyConditions();
		conditions.addConditionItem("bucket", bucketName);
		// Restricts uploads to keys beginning with dir.
		conditions.addConditionItem(MatchMode.StartWith, PolicyConditions.COND_KEY, dir);
		conditions.addConditionItem(PolicyConditions.COND_CONTENT_LENGTH_RANGE, 0, maxSize);
		// expireTime is in seconds; multiplying by 1000L in long arithmetic avoids int overflow,
		// e.g. 86400 becomes 86400000 ms.
		String policy = oss.generatePostPolicy(new Date(System.currentTimeMillis() + expireTime * 1000L), conditions);
		// The policy is returned Base64-encoded, while the signature is computed over the raw
		// policy text.
		return new OssPolicy(BinaryUtil.toBase64String(policy.getBytes()), oss.calculatePostSignature(policy));
	}
}
