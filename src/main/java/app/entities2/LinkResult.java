package app.entities2;

/**
 * 链接解析结果
 */
public class LinkResult {
	/**
	 * 状态码
	 */
	public int result;
	/**
	 * 链接跳转地址
	 */
	public String link;
}
