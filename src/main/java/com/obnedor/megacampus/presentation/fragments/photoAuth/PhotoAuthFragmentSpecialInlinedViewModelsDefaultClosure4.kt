package com.obnedor.megacampus.presentation.fragments.photoAuth

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
* Лямбда-фабрика, возвращающая CreationExtras, который будет использоваться для создания
* нового ViewModel. CreationExtras возвращается из переданного `extrasProducer`, если он
 * `!= null`, в противном случае запрашивается лениво полученный ViewModelStoreOwner,
 * а при отсутствии у него значений по умолчанию возвращается `CreationExtras.Empty`.
 * */
class PhotoAuthFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
