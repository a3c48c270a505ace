/*
 * Carries the encoded upload policy together with its signature.
 */
package top.belvalia.model;

public record OssPolicy(String policy, String signature) {
}
