/* Stand-in for the Cardinal Mobile SDK (not served here): the challenge kinds the app accepts. */
package options

enum class UiType { OTP, SINGLE_SELECT, MULTI_SELECT, OOB, HTML }
