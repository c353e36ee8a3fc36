package q3

data class SearchFieldParams(val ids: Int?, val searchKey: String?, val resultNum: Int?)
