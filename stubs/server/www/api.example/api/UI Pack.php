{
 "data": [
  {
   "stickerPack": [
    {
     "name": "UI Neon",
     "publisher": "http://images.example//upload//uipack.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "UI Classic",
     "publisher": "http://images.example//upload//uipack.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
