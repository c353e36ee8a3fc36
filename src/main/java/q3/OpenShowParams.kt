package q3

data class OpenShowParams(val isFirst: Int?, val id: Int?, val showPosition: Int?)
