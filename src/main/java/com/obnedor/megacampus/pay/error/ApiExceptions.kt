package com.obnedor.megacampus.pay.error

/**
 * Базовый класс для всех кастомных исключений приложения
 */
sealed class ApiExceptions(
    val data: ExceptionData = ExceptionData(
        message = "Попробуйте повторить позже",
        description = "Что то пошло не так"
    )
) : Exception(data.message) {

    // Технические ошибки
    class TechnicalError(val code: Int) : ApiExceptions()

    // Отмена работы
    object JobCancellationException : ApiExceptions()

}
