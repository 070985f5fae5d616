/*
 * Two top-level payment constants: a long token string and an integer card integration identifier,
 * both named for production use.
 */
package beltatia.alborg.chemist.companyConstants

const val BORG_PAYMOB_VISIT_SMS_PRODUCTION_TOKEN =
    "ZXlKMGVYQWlPaUpLVjFRaUxDSmhiR2NpT2lKSVV6VXhNaUo5LmV5SnVZVzFsSWpvaWFXNXBkR2xoYkNJc0luQnliMlpwYkdWZmNHc2lPakV5TkRNNE1Td2lZMnhoYzNNaU9pSk5aWEpqYUdGdWRDSjkuRU45cDRjVF9UaXFLUHRTUDl2VHh6Q1NwbG1RVUN4NjRpcE1NcExmckYycXZabDkzM2VlSjhSbFdmLUxfMjRvZzhGR01vcUkzZ0tjRERWbFZNcVh0UVE="

const val BORG_PRODUCTION_ONLINE_CARD_INTEGRATION = 1084483
