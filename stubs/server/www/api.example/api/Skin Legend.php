{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Legend Phoenix",
     "publisher": "http://images.example//upload//legend.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "Legend Titan",
     "publisher": "http://images.example//upload//legend.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
