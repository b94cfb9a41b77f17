package unnamed

/** The screen that shows the privacy dialog (the start flow): told whether the user agreed. */
interface PrivacyDialogHost {
    fun onAgree()

    fun onDisagree()
}
